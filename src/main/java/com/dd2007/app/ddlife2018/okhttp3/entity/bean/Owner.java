package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * The person the house answer is for: the owner or tenant (or a member) of the house.
 */
public class Owner extends Member {
    private String personType;

    /** owner, tenant, ownerMember or tenantMember. */
    public String getPersonType() {
        return personType;
    }
}
