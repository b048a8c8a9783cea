/*
 * Loads a class by name through the current thread's context class loader rather than the loader
 * of this class.
 */
package com.quatetix.Utility;

public class ClassLoader {

  public  static Class load(String _class) throws ClassNotFoundException
  {
    Thread t = Thread.currentThread();
    java.lang.ClassLoader loader = t.getContextClassLoader();
    return loader.loadClass(_class);
  }

}
