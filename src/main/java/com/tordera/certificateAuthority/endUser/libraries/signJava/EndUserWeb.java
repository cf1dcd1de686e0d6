/*
 * Downloads and posts raw bytes over HttpURLConnection, optionally through an HTTP proxy from the
 * settings given at construction. Both public methods get a configured connection from
 * CreateConnection, send the request and read the whole response into memory. Any failure returns
 * null rather than throwing.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EndUserWeb {

	EndUserProxySettings settings = null;
	
	public EndUserWeb(EndUserProxySettings settings) {
		this.settings = settings;
	}
	
	private HttpURLConnection CreateConnection(String uri) {
		try {
			HttpURLConnection c = null;
			URL url = new URL(uri);
			if (settings.GetUseProxy()) {
				// System properties are JVM-wide, so this host and port apply to every later HTTP
				// connection in the process and stay set afterwards.
				System.setProperty("http.proxyHost", settings.GetAddress());
				System.setProperty("http.proxyPort", settings.GetPort());
				c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
				if (!settings.GetAnonymous())
					c.setRequestProperty("Proxy-Authorization", "Basic " + new String(EndUserBASE64Converter.Encode(new String(settings.GetUser() + ":" + settings.GetPassword()).getBytes())));
			} else
				c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			c.setDoInput(true);
			c.setDoOutput(true);
			c.setRequestProperty("Accept", "*/*");
			c.setRequestProperty("Pragma", "no-cache");
			// A 3xx response is not followed; its body is read and returned as the result.
			c.setInstanceFollowRedirects(false); 
			return c;
		}
		catch (Exception ex) {
			// The callers then fail on the null connection and return null themselves.
			return null;
		}
	}
	
	public byte[] DownloadFile(String url) {
		try {
			HttpURLConnection c = CreateConnection(url);
			c.setRequestMethod("GET");
			c.connect();
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] part = new byte[1024];
			int amount;
			// Reads in 1024-byte chunks until read returns -1 at end of stream.
			while ((amount = in.read(part)) != -1)
				out.write(part, 0, amount);
			out.close();
			in.close();
			c.disconnect();
			return out.toByteArray();
		}
		catch (Exception ex) {
			return null;
		}
	}
	
	public byte[] UploadFile(String url, byte[] data) {
		try {
			HttpURLConnection c = CreateConnection(url);
			c.setRequestMethod("POST");
			c.setRequestProperty("Referer", url);
			c.setRequestProperty("Content-Length", Integer.toString(data.length));
			c.connect();
			// With an empty payload no output stream is opened and Content-Length is 0.
			if (data.length != 0) {
				OutputStream out = c.getOutputStream();
				out.write(data);
				out.flush();
			}
			// For a status of 400 or above this throws, so the method returns null, not the error
			// body.
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] part = new byte[1024];
			int amount;
			while ((amount = in.read(part)) != -1)
				out.write(part, 0, amount);
			out.close();
			in.close();
			c.disconnect();
			return out.toByteArray();
		}
		catch (Exception ex) {
			return null;
		}
	}
	
}
