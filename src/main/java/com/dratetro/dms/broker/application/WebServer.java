/*
 * Runs a JDK HTTP server whose /Broker page lists every service in the shared broker with its
 * description, parameter lists, providers and profiles. Each request builds the page afresh while
 * holding the broker's monitor, so the page is a consistent picture of one moment.
 */
package com.dratetro.dms.broker.application;

import com.dratetro.dms.broker.Broker;
import com.dratetro.dms.broker.GlobalBrokerCore;
import com.dratetro.dms.utils.Profile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Logger;

// Serves the Broker web page on port 8080.
public class WebServer
{
	private static final Logger s_logger = Logger.getLogger(WebServer.class.getPackage().getName());
	private static final WebServer s_instance = new WebServer();

	public static WebServer getInstance()
	{
		return s_instance;
	}

	public void Start()
	{
		try {
			// A backlog of 0 lets the system pick its default.
			HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
			// The context matches any request path that begins with /Broker.
			server.createContext("/Broker", new HttpHandler() {
				public void handle(HttpExchange exchange) throws IOException {
					byte[] page = getPage().getBytes(StandardCharsets.UTF_8);
					exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
					// The length is the count of UTF-8 bytes, not characters, so pages with
					// non-ASCII names are not cut short.
					exchange.sendResponseHeaders(200, page.length);
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(page);
					}
				}
			});
			// With no executor set, requests are handled on the thread that start creates.
			server.start();
			s_logger.info("The Broker web page is served on port 8080");
		} catch (IOException e) {
			// A failure such as a port already in use is only logged, and Start still returns
			// normally.
			s_logger.severe("Could not start the Broker web server.  Details: " + e);
		}
	}

	private String getPage()
	{
		StringBuilder page = new StringBuilder("<html><head><title>Broker</title></head><body><h1>Broker</h1>");
		Broker broker = GlobalBrokerCore.getBroker();
		// Same monitor as the broker's synchronized methods, so no add or delete can change the
		// maps during this iteration.
		synchronized (broker) {
			for (Map.Entry<String, Broker.Service> service : broker.getServices().entrySet()) {
				Broker.Service s = service.getValue();
				page.append("<h2>").append(service.getKey()).append("</h2><p>").append(s.m_info)
					.append("</p><p>In: ").append(s.m_inList).append("<br>Out: ").append(s.m_outList).append("</p><ul>");
				for (Map.Entry<String, Broker.Provider> provider : s.m_providers.entrySet()) {
					page.append("<li>Provider ").append(provider.getKey()).append(" on ").append(provider.getValue().m_machineName)
						.append(", application ").append(provider.getValue().m_appName).append("</li>");
				}
				for (Map.Entry<String, Profile> profile : s.m_profiles.entrySet()) {
					page.append("<li>Profile ").append(profile.getKey()).append(": ").append(profile.getValue()).append("</li>");
				}
				page.append("</ul>");
			}
		}
		return page.append("</body></html>").toString();
	}
}
