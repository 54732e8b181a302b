/*
 * Integer codes that tell message kinds apart, from printing text to initialization success,
 * numbered 0 to 3.
 */
package com.dortatix.yanzhengqi.bdvoice.main;

public interface MainHandlerConstant {
    // 打印文本信息
    int PRINT = 0;
    // UI之前的文本多选框变化
    int UI_CHANGE_INPUT_TEXT_SELECTION=1;
    // UI之后的合成文本多选框变化
    int UI_CHANGE_SYNTHES_TEXT_SELECTION=2;
    // 初始化成功
    int INIT_SUCCESS = 3;

}
