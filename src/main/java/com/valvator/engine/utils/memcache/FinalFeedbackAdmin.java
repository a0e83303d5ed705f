/*
 * Holds six string fields describing one feedback entry, each reached through its own getter and
 * setter, with no logic linking them. It implements Serializable so instances can be written out
 * and read back whole.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;

public class FinalFeedbackAdmin implements Serializable {

    /**
     * Fixes the serialized form's identity; changing this value makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2723303388236326862L;
    
    private String feedbackPageName;
    private String feedbackFormName;
    private String fromUrl;
    private String feedbackMessage;
    private String imageName;
    private String imageLocation;
    
    /**
     * Setters store values as given, with no checks, so null or empty strings pass through and
     * getters may return null.
     */
    public String getFeedbackPageName() {
        return feedbackPageName;
    }
    public void setFeedbackPageName(String feedbackPageName) {
        this.feedbackPageName = feedbackPageName;
    }
    public String getFeedbackFormName() {
        return feedbackFormName;
    }
    public void setFeedbackFormName(String feedbackFormName) {
        this.feedbackFormName = feedbackFormName;
    }
    public String getFromUrl() {
        return fromUrl;
    }
    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }
    public String getFeedbackMessage() {
        return feedbackMessage;
    }
    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }
    public String getImageName() {
        return imageName;
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public String getImageLocation() {
        return imageLocation;
    }
    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }
	
}
