/*
 * Serves a fixed XML document from a loopback HTTP server, points the activity at it through the
 * cofreet.url property, and checks how the news bar shows the parsed tips. The first test steps
 * the arrow through the items. The second feeds a document whose item sits outside an astuces
 * element.
 */
package com.solvarix.etiquette.cofreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsBarTest
{
	/**
	 * Each test starts its own server in startAgainst, and stop closes it after the test.
	 */
	private HttpServer server;

	private MonEtiquette startAgainst(final String xml) throws Exception
	{
		// Port 0 lets the system pick a free port, which getAddress reads back when the URL is
		// built.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/xml/data.php", exchange -> {
			// The bytes are encoded as Windows-1252 to match the encoding the XML declares, so the
			// accented text survives the round trip.
			final byte[] bytes = xml.getBytes(Charset.forName("Windows-1252"));
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(bytes);
			}
		});
		server.start();
		// Set before the activity starts so that its news request can target this server.
		System.setProperty("cofreet.url",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/xml/data.php");
		final MonEtiquette activity = Launcher.start();
		Launcher.waitForNews(activity);
		return activity;
	}

	@After
	public void stop()
	{
		System.clearProperty("cofreet.url");
		// Clearing the property keeps later tests in the same JVM from inheriting this URL;
		// stop(0) closes the server without delay.
		server.stop(0);
	}

	private static String shown(final MonEtiquette activity, final int id)
	{
		final RelativeLayout container = activity.findViewById(R.id.newsContainer);
		// The container is expected to hold exactly one tip view at a time, which the arrow
		// replaces.
		assertEquals(1, container.getChildCount());
		return ((TextView) container.getChildAt(0).findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheFirstTipAndTheArrowStepsThroughThemAll() throws Exception
	{
		final MonEtiquette activity = startAgainst(
				"<?xml version=\"1.0\" encoding=\"windows-1252\"?><data><astuces>"
				+ "<item><title>Lavage à froid</title><body>Économise l’énergie.</body>"
				+ "<link>http://widget.labelcare.example/froid</link></item>"
				+ "<item><title/><body>Sans titre.</body></item>"
				+ "<item><title>Séchage</title><body/></item></astuces></data>");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.newsContainer).getVisibility());
		assertEquals("Lavage à froid", shown(activity, R.id.newsTitle));
		assertEquals("Économise l’énergie.", shown(activity, R.id.newsBody));
		// trim tolerates whitespace around the shown link.
		assertEquals("http://widget.labelcare.example/froid", shown(activity, R.id.newsLink).trim());
		activity.newsArrow.performClick();
		// The second item has an empty title and is expected to be skipped, so the arrow lands on
		// the third. Its empty body and missing link both show as empty strings.
		assertEquals("Séchage", shown(activity, R.id.newsTitle));
		assertEquals("", shown(activity, R.id.newsBody));
		assertEquals("", shown(activity, R.id.newsLink));
		activity.newsArrow.performClick();
		// After the last tip, the arrow wraps back to the first.
		assertEquals("Lavage à froid", shown(activity, R.id.newsTitle));
	}

	@Test
	public void documentWithoutTipsShowsNothingAndTheArrowDoesNothing() throws Exception
	{
		final MonEtiquette activity = startAgainst("<?xml version=\"1.0\"?><data><item><title>x</title>"
				+ "<body>y</body></item></data>");
		// The item lies directly under data rather than under astuces, so the list comes back
		// empty rather than null.
		assertTrue(activity.listNews.isEmpty());
		activity.newsArrow.performClick();
		final RelativeLayout container = activity.findViewById(R.id.newsContainer);
		assertEquals(0, container.getChildCount());
		assertEquals(View.GONE, container.getVisibility());
		// With no tips, a click adds no view, leaves the container hidden and sets no displayed
		// tip.
		assertNull(activity.viewDisplayed);
	}
}
