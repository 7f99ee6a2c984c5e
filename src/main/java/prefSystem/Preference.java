/*
 * Holds one preference's string value, which getString returns unchanged.
 */
package prefSystem;

public class Preference {

    private String value;


    public Preference(String value) {

        this.value = value;

    }


    public String getString() {

        return this.value;

    }

}
