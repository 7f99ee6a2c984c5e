/*
 * Holds a name and URL pair. The no-argument constructor starts both as empty strings, while the
 * two-argument constructor stores whatever it is given, including null.
 */
package syteFen;

public class Link {

    private String name;
    private String url;


    public Link() {

      this.name = "";
      this.url = "";

    }


    public Link(String name, String url) {

      this.name = name;
      this.url = url;

    }


    public void setName(String newName) {

        this.name = newName;
    }


    public void setUrl(String newUrl) {

        this.url = newUrl;

    }


    public String getName() {

        return this.name;

    }


    public String getUrl() {

        return this.url;

    }

}
