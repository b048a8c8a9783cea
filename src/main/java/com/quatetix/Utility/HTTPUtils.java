/*
 * Builds and sends one HTTP request with the JDK HttpClient. RequestBuilder collects URL pieces
 * and query parameters and turns them into a URI. Its build methods create an HTTPUtils that holds
 * either a GET request or a POST request whose body is a flat JSON object of string pairs. send
 * then runs that request synchronously and returns the response with its body read as a String.
 */
package com.quatetix.Utility;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class HTTPUtils {

  /**
   * Set once in a constructor; both constructors are private, so instances come only from
   * RequestBuilder.
   */
  private HttpRequest request = null;
  private HttpClient client = null;
  public static final String GET_METHOD = "GET";
  public static final String POST_METHOD = "POST";

  private HTTPUtils(URI uri)
  {
    request = HttpRequest.newBuilder(uri).GET().build();
  }


  private HTTPUtils(URI uri,HttpRequest.BodyPublisher body)
  {
    request = HttpRequest.newBuilder(uri).POST(body).build();
  }

  public HttpResponse send() throws Exception
  {
    // The client is created on the first send and reused by later sends on the same instance.
    if (client == null)
      client = HttpClient.newHttpClient();

    return client.send(this.request, HttpResponse.BodyHandlers.ofString());
  }

  public void sendAsync()
  {

  }

  public static RequestBuilder builder()
  {
    return new RequestBuilder();
  }

  /**
   * Each setter overwrites one field and returns the builder for chaining; the build methods read
   * the fields at the moment they are called.
   */
  public final static class RequestBuilder
  {

    private final String URL_SEPERATOR = ".";
    private String domain = "";
    /**
     * Defaults to www, so toUri puts www in front of the domain unless this is changed.
     */
    private String subdomain = "www";
    private String protocol = "";
    private String tld = "";
    private String sld = ""; // example : com.my , where com is TLD , my is sld
    // dot is assume to be automatically placed.
    private String path = "";
    private String query_params = "";
    private String url = "";
    private String method = "";

    public RequestBuilder protocol(String protocol)
    {
      this.protocol = protocol;
      return this;
    }

    public RequestBuilder domain(String domain)
    {
      this.domain = domain;

      return this;
    }

    public RequestBuilder path(String path)
    {
      this.path = path;
      return this;
    }

    public RequestBuilder tld(String tld)
    {
      this.tld = tld;
      return this;
    }

    public RequestBuilder subdomain(String subdomain)
    {
      this.subdomain = subdomain;
      return this;
    }

    public RequestBuilder sld(String sld)
    {
      this.sld = sld;
      return this;
    }

    public RequestBuilder get()
    {
      this.method = GET_METHOD;
      return this;
    }

    public RequestBuilder post()
    {
      this.method = POST_METHOD;
      return this;
    }

    public RequestBuilder url(String url)
    {
      this.url = url;
      return this;
    }

    public RequestBuilder setParams(String name, String value) throws Exception
    {
      try
      {
        // The first parameter opens the query with ? and each later one adds &; e.g.
        // setParams("q", "a b") then setParams("n", "1") gives ?q=a+b&n=1, since URLEncoder turns
        // spaces into +.
        if (StringUtils.isBlank(query_params))
          query_params += "?";
        else
          query_params += "&";

        this.query_params += name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
      } catch (Exception ex)
      {
        ex.printStackTrace();
      }

      return this;
    }

    public HTTPUtils buildGet() throws URISyntaxException
    {
      return new HTTPUtils(toUri());
    }

    /**
     * Uses the given URI as it is and ignores every URL field of the builder.
     */
    public HTTPUtils buildGet(URI uri) throws URISyntaxException
    {
      return new HTTPUtils(uri);
    }

    public HTTPUtils buildPost(URI uri,HashMap<String,String> params) throws URISyntaxException
    {
      return new HTTPUtils(uri, bodyBuilder(params));
    }

    public HTTPUtils buildPost(HashMap<String,String> params) throws URISyntaxException
    {
      return new HTTPUtils(toUri(), bodyBuilder(params));
    }

    public static HttpRequest.BodyPublisher bodyBuilder(HashMap<String,String> params)
    {
      // Writes {"key":"value",...} with both sides escaped by escapeJava and every value quoted as
      // a string; pair order follows the HashMap's iteration order, not insertion order, e.g.
      // {a=1} gives {"a":"1"}.
      StringBuilder builder = new StringBuilder(1024);
      int param_count = 0;
      builder = builder.append("{");
      for (String key : params.keySet())
      {
        // A comma goes before every pair except the first.
        if (param_count > 0)
          builder = builder.append(",");

        builder = builder.append("\"" + StringEscapeUtils.escapeJava(key) + "\"").append(":").append("\"" + StringEscapeUtils.escapeJava(params.get(key)) + "\"");
        param_count++;
      }

      builder.append("}");
      System.out.println(builder.toString());
      return HttpRequest.BodyPublishers.ofString(builder.toString());
    }

    /**
     * <p>
     * Builds the URI from the url, or from the protocol, subdomain, domain,
     * tld and sld when no url is set, followed by the path and the query
     * parameters. The "://" after the protocol is added when missing.
     * </p>
     *
     * @return URI
     * @throws URISyntaxException For invalid parameter.
     */
    public URI toUri() throws URISyntaxException
    {

      if (StringUtils.isBlank(url))
        url = this.protocol
                + (StringUtils.contains(protocol, "://") ? ""
                : "://")
                + this.subdomain
                + (StringUtils.isNotBlank(this.domain) ? "."
                + this.domain : "")
                + (StringUtils.isNotBlank(this.tld) ? "."
                + this.tld : "")
                + (StringUtils.isNotBlank(this.sld) ? "."
                + this.sld : "");

      System.out.println(this.url
              + (StringUtils.startsWith(this.path, "/") ? "" : "/")
              + this.path
              + this.query_params);

      return URI.create(this.url
              + (StringUtils.startsWith(this.path, "/") ? "" : "/")
              + this.path
              + this.query_params);

    }
  }

}
