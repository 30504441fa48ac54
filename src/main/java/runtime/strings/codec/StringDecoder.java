// Stand-in for the product's string decoder, which is not in the sources: decode returns its
// argument unchanged. The encoded strings stay encoded; no working decoder is written here.
package runtime.strings.codec;

public final class StringDecoder {
  /**
   * The private constructor blocks instances, so decode is reached only through the class.
   */
  private StringDecoder() {}

  /**
   * A null argument comes back as null.
   */
  public static String decode(String encoded) {
    return encoded;
  }
}
