/*
 * Records whether one service name is denied for one company; accessDenied is the only field with
 * a setter.
 */
package ua.renlalix.cb.data.disk.models;

public class ServiceInfoModel {
    /**
     * The constructor does not set this field, so it stays 0 until some caller assigns the public
     * field.
     */
    public int id;
    public String companyId;
    public String serviceName;
    public boolean accessDenied;

    public ServiceInfoModel(String companyId,
                      String serviceName,
                      boolean accessDenied) {
        this.companyId = companyId;
        this.serviceName = serviceName;
        this.accessDenied = accessDenied;
    }


    public String getCompanyId() {
        return companyId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isAccessDenied() {
        return accessDenied;
    }

    public void setAccessDenied(boolean accessDenied) {
        this.accessDenied = accessDenied;
    }
}
