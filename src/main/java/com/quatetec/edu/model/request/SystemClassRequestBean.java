/*
 * A request object with setters only. Gson reads the private fields reflectively, so their names
 * become the JSON keys. Fields left unset are dropped from the body by Gson's default null
 * handling.
 */
package com.quatetec.edu.model.request;

public class SystemClassRequestBean {
    private String companyId;
    private String secondProductId;
    private String serviceAgentId;
    private String channel;

    public void setCompanyId(String companyId) { this.companyId = companyId; }

    public void setSecondProductId(String secondProductId) { this.secondProductId = secondProductId; }

    public void setServiceAgentId(String serviceAgentId) { this.serviceAgentId = serviceAgentId; }

    public void setChannel(String channel) { this.channel = channel; }
}
