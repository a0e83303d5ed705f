/*
 * Holds a String flag, a from/to Date pair, a BigDecimal value and its type String as a
 * serializable value object. equals and hashCode both cover exactly these five fields, so two
 * records with the same contents compare equal and can be used as set elements or map keys.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public final class FinalIOBound implements Serializable {

    private static final long serialVersionUID = -2232641802152604274L;
    private String fbtInoutflag;
    private Date fbtFromdt;
    private Date fbtTodt;
    private BigDecimal fdsValue;
    private String fdsValuetype;

    public String getFdsValuetype() {
        return fdsValuetype;
    }

    public void setFdsValuetype(String fdsValuetype) {
        this.fdsValuetype = fdsValuetype;
    }

    public BigDecimal getFdsValue() {
        return fdsValue;
    }

    public void setFdsValue(BigDecimal fdsValue) {
        this.fdsValue = fdsValue;
    }

    public Date getFbtFromdt() {
        return fbtFromdt;
    }

    public void setFbtFromdt(Date fbtFromdt) {
        this.fbtFromdt = fbtFromdt;
    }

    public String getFbtInoutflag() {
        return fbtInoutflag;
    }

    public void setFbtInoutflag(String fbtInoutflag) {
        this.fbtInoutflag = fbtInoutflag;
    }

    public Date getFbtTodt() {
        return fbtTodt;
    }

    public void setFbtTodt(Date fbtTodt) {
        this.fbtTodt = fbtTodt;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + its hash, with null counting as 0;
        // with every field null the result runs 1, 31, 961, 29791, 923521, 28629151. The fields
        // are mutable, so changing one after the object is placed in a HashSet or used as a
        // HashMap key leaves it filed under its old hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fbtFromdt == null) ? 0 : fbtFromdt.hashCode());
        result = prime * result + ((fbtInoutflag == null) ? 0 : fbtInoutflag.hashCode());
        result = prime * result + ((fbtTodt == null) ? 0 : fbtTodt.hashCode());
        result = prime * result + ((fdsValue == null) ? 0 : fdsValue.hashCode());
        result = prime * result + ((fdsValuetype == null) ? 0 : fdsValuetype.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class rather than an instanceof match, and because the class is
        // final, only another FinalIOBound can be equal.
        if (getClass() != obj.getClass())
            return false;
        FinalIOBound other = (FinalIOBound) obj;
        // Each field pair matches when both are null or when equals agrees; Dates compare by their
        // millisecond time.
        if (fbtFromdt == null) {
            if (other.fbtFromdt != null)
                return false;
        } else if (!fbtFromdt.equals(other.fbtFromdt))
            return false;
        if (fbtInoutflag == null) {
            if (other.fbtInoutflag != null)
                return false;
        } else if (!fbtInoutflag.equals(other.fbtInoutflag))
            return false;
        if (fbtTodt == null) {
            if (other.fbtTodt != null)
                return false;
        } else if (!fbtTodt.equals(other.fbtTodt))
            return false;
        // BigDecimal equals also compares scale, so values of 1.0 and 1.00 make two records
        // unequal even though the numbers match, and their hash codes usually differ as well.
        if (fdsValue == null) {
            if (other.fdsValue != null)
                return false;
        } else if (!fdsValue.equals(other.fdsValue))
            return false;
        if (fdsValuetype == null) {
            if (other.fdsValuetype != null)
                return false;
        } else if (!fdsValuetype.equals(other.fdsValuetype))
            return false;
        return true;
    }

}
