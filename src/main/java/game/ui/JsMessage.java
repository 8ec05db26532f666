/*
 * Holds the two string fields of a message a game page's script sends, read and written through
 * plain getters and setters.
 */
package game.ui;

/**
 * A message from a game page's script: {"event": .., "value": ..}.
 */
public class JsMessage {

    private String event;
    private String value;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
