/*
 * Ordered list of values to bind to a prepared statement's placeholders. Builder collects them in
 * call order, and build wraps the builder's own list, so later set calls on the same builder also
 * change the built Params. listObject hands back that list, or an empty list when it is null or
 * empty. JdbcHelper.fillStatement binds each value by position and expands a List value into
 * several placeholders.
 */
package com.quatetix.DataSource;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.ListUtils;

public class Params
{
  
  private List<Object> values;
  /**
   * Private, so instances come only from Builder.build.
   */
  private Params(List values)
  {
    this.values = values;
  }
  public List<Object> listObject()
  {
    if (this.values != null && this.values.size() > 0) {
      return this.values;
    }
    return ListUtils.EMPTY_LIST;
  }
  
  public static Builder builder(int capacity)
  {
    return new Builder(capacity);
  }
  
  public static final class Builder
  {
    private List<Object> params = new ArrayList<>();
    
    public Builder(int capacity)
    {
      // With capacity 0 the list is Collections.emptyList, which is immutable, so any set or
      // setParams call then throws UnsupportedOperationException. Use builder(0) only when there
      // are no values.
      if (capacity == 0) {
        this.params = Collections.emptyList();
      } else {
        this.params = new ArrayList<>(capacity);
      }
    }
    
    public Builder setParams(List<Object> param)
    {
      this.params.addAll(param);
      return this;
    }
    
    public Builder set(String str)
    {
      this.params.add(str);
      return this;
    }
    
    public Builder set(double value)
    {
      return set(Double.valueOf(value));
    }
    
    public Builder set(Double value)
    {
      this.params.add(value);
      return this;
    }
    
    public Builder set(long value)
    {
      return set(Long.valueOf(value));
    }
    
    public Builder set(Long value)
    {
      this.params.add(value);
      return this;
    }
    
    public Builder set(int value)
    {
      return set(Integer.valueOf(value));
    }
    
    public Builder set(Integer value)
    {
      this.params.add(value);
      return this;
    }
    
    public Builder set(float value)
    {
      return set(Float.valueOf(value));
    }
    
    public Builder set(Float value)
    {
      this.params.add(value);
      return this;
    }
    
    public Builder set(Date date)
    {
      this.params.add(date);
      return this;
    }
    
    /**
     * Converts through getTime to java.sql.Date so that fillParam binds it with setDate. A null
     * date is added as is.
     */
    public Builder set(java.util.Date date)
    {
      if (date == null)
      {
        this.params.add(null);
        return this;
      }
      return set(new Date(date.getTime()));
    }
    
    public Builder set(boolean bool)
    {
      return set(Boolean.valueOf(bool));
    }
    
    public Builder set(Boolean value)
    {
      this.params.add(value);
      return this;
    }
    
    /**
     * Adds any object, including a List whose items fillStatement expands into one placeholder
     * each.
     */
    public Builder set(Object obj)
    {
      this.params.add(obj);
      return this;
    }
    
    public Params build()
    {
      return new Params(this.params);
    }
  }
}
