/*
 * Issues API tokens for login requests against a tenant database. RetrieveToken opens the tenant
 * connection and reads the SYSAuroraMode parameter. It then checks each submitted username and
 * password against the mobile user table and, failing that, the POS user table. The two private
 * helpers share the connection and the lazily built SQL helpers held in fields. In SIT or UAT mode
 * the DEV_KEY user gets its stored token instead, and every failure becomes a message in the
 * returned result.
 */
package com.quatetix.API;

import com.quatetix.API.Bean.BaseBean;
import com.quatetix.API.Bean.EntityServiceBean;
import com.quatetix.API.Bean.ResultServiceBean;
import com.quatetix.API.Bean.TokenBean;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.SourceConnector;
import com.quatetix.Model.ApitokenSQL;
import com.quatetix.Model.MobileuserInfo;
import com.quatetix.Model.MobileuserSQL;
import com.quatetix.Model.PosuserInfo;
import com.quatetix.Model.PosuserSQL;
import com.quatetix.Servlet.API.AuthStatus;
import com.quatetix.Utility.EncryptorUtils;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.MessageHelper;
import com.quatetix.Utility.Token.JWTHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AuthAPI extends GenericAPI{
  
  private ApitokenSQL apitokenSQL = null;
  
  private PosuserSQL posuserSQL = null;
  private MobileuserSQL mobileuserSQL = null;
    
  private ResultServiceBean<BaseBean> tokenResult = null;
  
  private List<String> messages = null;
  
  private boolean errorFlag = false;
  
  private String SYSAuroraMode = null;
  
  /**
   * One BaseBean serves the whole request, and each successful item writes its token into it, so
   * with several items the last success wins. Each failed item adds a NE_TOKEN message instead.
   */
  public ResultServiceBean<BaseBean> RetrieveToken(EntityServiceBean<TokenBean> bean, AuthStatus authStatus)throws Exception {  
    BaseBean resultBean = new BaseBean();
    this.messages = new ArrayList<String>();
    this.tokenResult = new ResultServiceBean<BaseBean>();
    
    HParam connProp = authStatus.getConnectionProp();
    try{
      this.conn = SourceConnector.openTenantConn(connProp, false);
      
      // Read once before the loop on the same connection. It decides, for every item, between the
      // credential checks alone and the DEV_KEY path.
      this.SYSAuroraMode = this.getAuroraParam("SYSAuroraMode");
      
      for(TokenBean beanItem : bean.getEntity()){
        // Built on the first item and reused for the rest. The finally block clears it so that a
        // later call builds it on its new connection.
        if(this.apitokenSQL == null){
          this.apitokenSQL = new ApitokenSQL(this.conn);
        }
        
        // Any mode value other than exactly SIT or UAT takes the credential-only path.
        if(! "SIT".equals(this.SYSAuroraMode) && ! "UAT".equals(this.SYSAuroraMode)){
          
          // The && short-circuits, so the POS table is queried only when the mobile check returns
          // 0. A match in either table is enough.
          if((this.getMobileuser(beanItem.getUsername(), beanItem.getPassword())) == 0 &&
              (this.getPosuser(beanItem.getUsername(), beanItem.getPassword()) == 0)){
            this.messages.add(MessageHelper.getMessage(this.conn, "NE_TOKEN", null));
            this.errorFlag = true;
          }else{
            authStatus.setUserId(beanItem.getUsername());
            resultBean.setToken(JWTHelper.INSTANCE.generate(this.conn, authStatus));
          }
        
        }else{
          
          // In SIT/UAT mode the DEV_KEY user receives its stored API token
          if("DEV_KEY".equals(beanItem.getUsername())){
            this.apitokenSQL.setUSR_ID(beanItem.getUsername());
            // In this mode DEV_KEY skips the password checks, and a positive getByKey count is
            // taken as its stored token being present.
            if(this.apitokenSQL.getByKey() > 0){
              resultBean.setToken(this.apitokenSQL.TOKEN());
            }else{
              this.messages.add(MessageHelper.getMessage(this.conn, "NE_TOKEN", null));
              this.errorFlag = true;
            }
          }else{
            
            if((this.getMobileuser(beanItem.getUsername(), beanItem.getPassword())) == 0 &&
                (this.getPosuser(beanItem.getUsername(), beanItem.getPassword()) == 0)){
              this.messages.add(MessageHelper.getMessage(this.conn, "NE_TOKEN", null));
              this.errorFlag = true;
            }else{
              authStatus.setUserId(beanItem.getUsername());
              resultBean.setToken(JWTHelper.INSTANCE.generate(this.conn, authStatus));
            }
            
            
          }
          
        }

      }
      // Reached only when every item ran without an exception. Otherwise the result carries
      // messages but no result bean.
      this.tokenResult.setResultBean(resultBean);
    }catch(Exception ex){
      JdbcHelper.rollback(this.conn);
      ex.printStackTrace();
      // Falls back to toString when the message is blank, so the caller still sees the exception
      // type.
      this.messages.add(StringUtils.isBlank(ex.getMessage()) ? ex.toString() : ex.getMessage());
    }finally{
      this.apitokenSQL = null;
      this.mobileuserSQL = null;
      this.posuserSQL = null;
      this.closeConnection();
    }
    // Runs after the finally block, so messages from failed items and from any exception are all
    // included.
    this.tokenResult.setMessages(this.messages.toArray(new String[this.messages.size()]));
    
    return this.tokenResult;
  }
  
  /**
   * Returns 1 when the stored USR_PSW equals the encrypted form of the given password, and 0
   * otherwise. On reuse the helper's value object is swapped for a new MobileuserInfo's before the
   * lookup, and the getByKey count is not checked.
   */
  private int getMobileuser(String userEmail, String password)throws Exception{
      if (this.mobileuserSQL == null) {
        this.mobileuserSQL = new MobileuserSQL(this.conn);
      } else {
        this.mobileuserSQL.setVObject((new MobileuserInfo()).getVObject());
      }
      
      this.mobileuserSQL.setUSR_ID(userEmail);
      this.mobileuserSQL.getByKey();
      
      if(this.mobileuserSQL.USR_PSW().equals(EncryptorUtils.encrypt(password))){
        return 1;
      }else{
        return 0;
      }
      
    }
    
  /**
   * Same check as getMobileuser, run against the POS user table.
   */
  private int getPosuser(String userEmail, String password)throws Exception{
      if (this.posuserSQL == null) {
        this.posuserSQL = new PosuserSQL(this.conn);
      } else {
        this.posuserSQL.setVObject((new PosuserInfo()).getVObject());
      }
      
      this.posuserSQL.setUSR_ID(userEmail);
      this.posuserSQL.getByKey();
      
      if(this.posuserSQL.USR_PSW().equals(EncryptorUtils.encrypt(password))){
        return 1;
      }else{
        return 0;
      }
    }
}
