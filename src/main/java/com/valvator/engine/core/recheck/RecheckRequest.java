package com.valvator.engine.core.recheck;

import com.valvator.abtest.bean.UserExperimentBean;
import com.valvator.engine.core.utils.RecheckBean;

import java.io.Serializable;
import java.util.List;

/**
 * The encapsulation of the recheck request.
 * This class is a bean that represents all the information needed to perform a recheck.
 */
public class RecheckRequest implements Serializable
{
	/**
	 * Changing this value makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 6139369876988411305L;

	/**
     * The object of the recheck request bundle.
     */
    protected RecheckBean recheckBean;
    
	/**
	 * User experiments that apply to this recheck.
	*/
   	protected List<UserExperimentBean> userExperiments;
    

    /**
     * Retrieve the RecheckBean.
     *
     * @return The RecheckBean.
     */
    public RecheckBean getRecheckBean()
    {
        return recheckBean;
    }

    /**
     * Set the RecheckBean.
     *
     * @param recheckBean
     */
    public void setRecheckBean(RecheckBean recheckBean)
    {
        this.recheckBean = recheckBean;
    }
    

	public List<UserExperimentBean> getUserExperiments() {
		return userExperiments;
	}

	/**
	 * Keeps the caller's list reference as given with no copy, so later changes to that list show
	 * up here.
	 */
	public void setUserExperiments(List<UserExperimentBean> userExperiments) {
		this.userExperiments = userExperiments;
	}
}
