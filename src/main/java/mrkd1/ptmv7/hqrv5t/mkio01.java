package mrkd1.ptmv7.hqrv5t;

import runtime.strings.codec.StringDecoder;

/** Second name of the string decoder, kept for RuleConfigDB_v2_Impl; hands on to StringDecoder. */
public final class mkio01 {
  public static String muhtum(String encoded) {
    return StringDecoder.decode(encoded);
  }
}
