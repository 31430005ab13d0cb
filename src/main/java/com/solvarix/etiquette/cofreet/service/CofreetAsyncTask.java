/*
 * Downloads an XML feed over HTTP on a background thread, turns each item under the first astuces
 * element into a News object, and hands the results to a MonEtiquette screen on the UI thread.
 * doInBackground fetches the bytes, decodes them as Windows-1252, parses them with DOM and copies
 * the title, body and link text. onPostExecute keeps only entries with a title, wraps them in
 * NewsView objects, stores them in the context's listNews field and calls showNews. The context
 * given to the one-argument constructor is the only state shared between the two steps, so the
 * task needs it before execute is called.
 */
package com.solvarix.etiquette.cofreet.service;

import android.os.AsyncTask;
import android.util.Log;

import com.solvarix.etiquette.cofreet.MonEtiquette;
import com.solvarix.etiquette.cofreet.model.News;
import com.solvarix.etiquette.cofreet.views.NewsView;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CofreetAsyncTask extends AsyncTask<Void, Void, List<News>> {
	private static final String URL = "http://widget.labelcare.example/xml/data.php";
	/**
	 * Screen that receives the parsed news; it is set only by the one-argument constructor and is
	 * read in onPostExecute.
	 */
	private MonEtiquette context;
	public CofreetAsyncTask() {
		
		
	}
	public CofreetAsyncTask(MonEtiquette context) {
		this.context = context;
	}
	
	@Override
	protected List<News> doInBackground(Void... params) {
		HttpClient client = new DefaultHttpClient();
		List<News> newsList = new ArrayList<News>();
		 DocumentBuilderFactory dBuilderFactory =
			        DocumentBuilderFactory.newInstance();
		// Refuse les DOCTYPE (entites externes) quand le parseur le permet.
		try {
			dBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// Parseur sans cette option : on continue sans.
		}
		try {
			// When the system property cofreet.url is set, its value is fetched instead of the URL
			// constant.
			HttpResponse response =
			        client.execute(new HttpGet(System.getProperty("cofreet.url", URL)));
			
			 
			 DocumentBuilder dBuilder = dBuilderFactory.newDocumentBuilder();
			 Charset charsetInput = Charset.forName("Windows-1252");
			 // The whole entity is read into memory and then decoded, and unmappable bytes become
			 // the replacement character instead of stopping the decode.
			 CharsetDecoder decoder = charsetInput.newDecoder()
					 .onUnmappableCharacter(CodingErrorAction.REPLACE);
			 String xmlDoc = decoder.decode(ByteBuffer.wrap(EntityUtils.toByteArray(response.getEntity()))).toString();
			
		    // Le texte deja decode est lu tel quel, sans l'encodage que declare le document.
		    Document dom = dBuilder.parse(new InputSource(new StringReader(xmlDoc)));
		  
		    Element docElement = dom.getDocumentElement();
		    // Affiche l'element Root du fichier xml.
		    Log.i("Root Element", docElement.getTagName());
		  
		    // Assigne l'element principal dans le xml a une liste.
		    NodeList rootNodeList = docElement.getElementsByTagName("astuces");
		  
		    // Dans le noeud racine prend tout les element taggés <item></item>
		    NodeList nodeList = ((Element)rootNodeList.item(0)).getElementsByTagName("item");
		    Log.i("NodeList Length",nodeList.getLength()+"");
		    //for each element <item></item>
		    for (int i = 0; i < nodeList.getLength(); i++) {
		      // Enregistre l'element à i dans newsNode
		      Element newsNode = (Element)nodeList.item(i);
		      
		      News news = new News();
		      
		      // Only the first title element of the item is read, and only its first child node,
		      // so text split across several child nodes yields just the first piece; a missing or
		      // empty element leaves the field null.
		      Element eleTitle = (Element)newsNode.getElementsByTagName("title").item(0);
		      if (eleTitle != null && eleTitle.getFirstChild() != null){
		    	  news.setTitle(eleTitle.getFirstChild().getNodeValue());
		      }
		      Element eleBody = (Element)newsNode.getElementsByTagName("body").item(0);
		      if (eleBody != null && eleBody.getFirstChild() != null){
		    	  news.setBody(eleBody.getFirstChild().getNodeValue());
		      }
		      Element eleLink = (Element)newsNode.getElementsByTagName("link").item(0);
		      if (eleLink != null && eleLink.getFirstChild() != null){
		    	  news.setLink(eleLink.getFirstChild().getNodeValue());
		      }
		     // Every item is added even when all three fields stayed null; onPostExecute filters
		     // those out.
		     newsList.add(news);
		    }
			
		} catch (Exception e) {
			// Any failure ends parsing here, including a missing astuces element, which makes the
			// item(0) cast null and the next call throw. The items already added are still
			// returned, so onPostExecute gets a partial or empty list rather than null.
			e.printStackTrace();
		} finally {
			// Releases the HTTP connections whether or not the request succeeded.
			client.getConnectionManager().shutdown();
		}
		return newsList;
	}
	
	@Override
	protected void onPostExecute (List<News> results){
		List<NewsView> views = new ArrayList<NewsView>();
		for (News news : results){
			// Items without a title are dropped, but body and link may still be null when passed
			// to NewsView.
			if (news != null && news.getTitle() != null){
				NewsView view = new NewsView(this.context, news.getTitle(), news.getBody(), news.getLink());
				views.add(view);
			}
		}
		// The context's list is replaced, not appended to, before showNews is called.
		this.context.listNews = views;
		this.context.showNews();
		super.onPostExecute(results);
	}
}
