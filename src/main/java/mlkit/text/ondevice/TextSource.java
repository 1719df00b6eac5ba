/*
 * Declares one operation, getText, through which an implementer supplies a text string.
 */
package mlkit.text.ondevice;

public interface TextSource {
    String getText();
}
