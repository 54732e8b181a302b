/*
 * Single-method contract receiving pay type, type, search type, search text and order source as
 * strings.
 */
package com.dortatix.yanzhengqi.interfac;

public interface MerSeekInterface {

    void getMerSeek(String payType, String type, String searchType, String searchText,String orderSource);

}
