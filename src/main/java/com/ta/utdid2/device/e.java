/*
 * Like d, builds a key from the same literal, here with flag 0, and passes input through a.a.b
 * with that key.
 */
package com.ta.utdid2.device;

public final class e
{
  private String a_3 = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

  public e()
  {
    byte[] arrayOfByte = this.a_3.getBytes();
    this.a_3 = com.ta.utdid2.a.a.b.a(arrayOfByte, 0);
  }

  public final String a(String paramString)
  {
    String decrypted = com.ta.utdid2.a.a.a.b(this.a_3, paramString);
    return decrypted;
  }

  /**
   * Differs from a by passing the a.a.b result through b.a and building a String with the platform
   * default charset; when e.a accepts that result, it returns null.
   */
  public final String b(String paramString)
  {
    String decrypted = com.ta.utdid2.a.a.a.b(this.a_3, paramString);
    if (!com.ta.utdid2.a.a.e.a(decrypted))
    {
      byte[] arrayOfByte = com.ta.utdid2.a.a.b.a(decrypted);
      String localString = new String(arrayOfByte);
      return localString;
    }
    return null;
  }
}
