/*
 * Holds a fixed string turned into a key in the constructor, and passes that key as the first
 * argument to the a.a helpers for every conversion.
 */
package com.ta.utdid2.device;

import java.util.Random;

public final class d
{
  private static Random b_3 = new Random();
  private String a_3 = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

  public d()
  {
    byte[] arrayOfByte = this.a_3.getBytes();
    // Runs once per instance, so every call below uses the converted value, not the literal.
    this.a_3 = com.ta.utdid2.a.a.b.a(arrayOfByte, 2);
  }

  public final String a(byte[] paramArrayOfByte)
  {
    // The raw bytes first go through b.a with flag 2, the same call that built the key.
    String encoded = com.ta.utdid2.a.a.b.a(paramArrayOfByte, 2);
    return com.ta.utdid2.a.a.a.a(this.a_3, encoded);
  }

  public final String a(String paramString)
  {
    String result = com.ta.utdid2.a.a.a.a(this.a_3, paramString);
    return result;
  }

  /**
   * Same key as a(String), but calls helper a.b instead of a.a.
   */
  public final String b(String paramString)
  {
    String result = com.ta.utdid2.a.a.a.b(this.a_3, paramString);
    return result;
  }
}
