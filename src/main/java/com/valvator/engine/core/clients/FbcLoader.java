/*
 * JPA entity mapping one row of the mmt.fbcloader table per server IP, recording that server's FBC
 * state and when the row was last updated; Hibernate reads and writes it through the annotated
 * getters.
 */
package com.valvator.engine.core.clients;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.validator.NotNull;

/**
 * FBC loader state of a server, keyed by the server IP.
 */
@Entity
@Table(name = "fbcloader", catalog = "mmt")
public class FbcLoader implements Serializable {

    private static final long   serialVersionUID = -8524100706406649155L;
    private String              serverIp;
    private FbcServerStates     state;
    private Date                lastUpdatedDate;

    @Id
    @Column(name = "FL_SERVER_IP", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String id) {
        serverIp = id;
    }

    /**
     * The state is stored as the enum constant's name, so renaming a FbcServerStates constant
     * leaves existing rows unreadable.
     */
    @Column(name = "FL_STATE")
    @Enumerated(EnumType.STRING)
    @NotNull
    public FbcServerStates getState() {
        return state;
    }

    public void setState(FbcServerStates state) {
        this.state = state;
    }

    @Column(name = "FL_LASTUPDATEDATE", unique = false, nullable = false, insertable = true, updatable = true, length = 19)
    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    /**
     * Sets the last updated date for the FBC loader bean
     */
    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

}
