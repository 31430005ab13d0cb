/*
 * Mutable holder for one tip's title, body and link, each read and written through plain getters
 * and setters with no checks.
 */
package com.solvarix.etiquette.cofreet.model;

public class News {
	private String title;
	private String body;
	private String link;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
