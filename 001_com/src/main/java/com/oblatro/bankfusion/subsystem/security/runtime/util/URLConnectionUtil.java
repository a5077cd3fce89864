/*
 * Opens URL connections and builds form-encoded parameters. isHttpsConn decides the scheme by
 * prefix, and openConn uses it to pick the connection type, setting POST only on plain HTTP
 * connections. Both input and output are enabled so callers can write a request body and read the
 * reply.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class URLConnectionUtil {
	
    private static final String EQUALS = "=";
    private static final String UTF_8 = "utf-8";
    private static final String POST = "POST";
    
    public static URLConnection openConn(String url) throws MalformedURLException, IOException {
		URL urlObj = new URL(url);
		URLConnection URLConn = null;
		if(isHttpsConn(url)) {
			URLConn = (HttpsURLConnection) urlObj.openConnection();
		} else {
			URLConn = (HttpURLConnection) urlObj.openConnection();
			((HttpURLConnection)URLConn).setRequestMethod(POST);
		}
		URLConn.setDoInput(true);
		URLConn.setDoOutput(true);
		return URLConn;
	}
	
	public static void closeConn(HttpURLConnection conn) {
		conn.disconnect();
	}
	
	public static String encodeParameter( String key, String value )
            throws UnsupportedEncodingException {
        // Key and value are each UTF-8 form-encoded, so ("a b", "x&y") gives "a+b=x%26y".
        return URLEncoder.encode( key, UTF_8 ) + EQUALS + URLEncoder.encode( value, UTF_8 );
    }
	
	public static boolean isHttpsConn(String url) {
		boolean isHttps = false;
        // Null or empty URLs give false.
        if( url != null && url.length() > 0 )
        {
        	if (url.startsWith( "https://" )) {
                isHttps = true;
            }
        }
		return isHttps;
	}

}
