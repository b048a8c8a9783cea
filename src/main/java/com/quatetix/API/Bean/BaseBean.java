/*
 * Holds a token string and a long lastVersion, each with a plain setter and getter that store or
 * return it unchanged, with no checks.
 */
package com.quatetix.API.Bean;

public class BaseBean{

  private String token;
  private long lastVersion;
  
  public BaseBean() {
    super();
  }

  public void setToken(String token) {
    this.token = token;
  }
    
  public String getToken() {
    return token;
  }

  public void setLastVersion(long lastVersion) {
    this.lastVersion = lastVersion;
  }
    
  public long getLastVersion() {
    return lastVersion;
  }

}
