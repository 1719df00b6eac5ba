/*
 * Accessors for a text item's validity, integer confidence, language and text.
 */
package app.vision.text;

public interface TextMetadata {

  boolean isValid();

  int getConfidence();

  String getLanguage();

  String getText();

}
