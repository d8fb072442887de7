/*
 * Plain holder for a title and description; GeneralInfoDao fills it from GENERAL_INFO rows and
 * reads it back through the getters.
 */
package com.valrodex.payment.db.entities;

public class GeneralInfo {
    public String Title;
    public String Description;

    public GeneralInfo(String Title, String Description) {
        this.Title = Title;
        this.Description = Description;
    }

    public GeneralInfo() {
    }

    public String getDescription() {
        return this.Description;
    }

    public String getTitle() {
        return this.Title;
    }

}
