/*
 * Plain data holder with the same nine fields, setters, getters and toString format as AuthUser:
 * user name, first and last name, phone number, active flag, an errorLogin double, a text creation
 * date, and a long token version and expiry. Setters store values unchanged, and nothing is
 * validated or derived.
 */
package com.quatetix.API.Bean;

public class MobileAuthUser {

  private String userName;
  private String firstName;
  private String lastName;
  private String phoneNo;
  private String activeUser;
  private double errorLogin;
  
  private String dateCreated;
  private long tokenVersion;
  private long tokenExpiry;
      
  public MobileAuthUser() {
      super();
  }

  public void setUserName(String userName) {
        this.userName = userName;
  }
    
  public String getUserName() {
        return userName;
  }

  public void setFirstName(String firstName) {
        this.firstName = firstName;
  }
    
  public String getFirstName() {
        return firstName;
  }

  public void setLastName(String lastName) {
        this.lastName = lastName;
  }

  public String getLastName() {
        return lastName;
  }

  public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
  }

  public String getPhoneNo() {
        return phoneNo;
  }

  public void setActiveUser(String activeUser) {
        this.activeUser = activeUser;
  }
    
  public String getActiveUser() {
        return activeUser;
  }

  public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
  }

  public String getDateCreated() {
        return dateCreated;
  }

  public void setTokenVersion(long tokenVersion) {
        this.tokenVersion = tokenVersion;
  }

  public long getTokenVersion() {
        return tokenVersion;
  }

  public void setErrorLogin(double errorLogin) {
        this.errorLogin = errorLogin;
  }

  public double getErrorLogin() {
        return errorLogin;
  }


  public void setTokenExpiry(long tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
  }

  public long getTokenExpiry() {
        return tokenExpiry;
  }

  /**
   * Omits tokenExpiry, so two instances differing only in expiry produce the same text. The output
   * is character for character the format AuthUser prints.
   */
  @Override
  public String toString() {
      return "MobileAuthUser : [ userName : "+ userName + ", "+
               "firstName :" + firstName  + ", "+
               "lastName :" + lastName + ", "+
               "phoneNo :" + phoneNo + ", "+ 
               "activeUser :" + activeUser  + ", "+ 
               "errorLogin : " + errorLogin  + ", "+ 
               "dateCreated : " + dateCreated + ", "+ 
               "tokenVersion :" + tokenVersion + " ]";
  }
}
