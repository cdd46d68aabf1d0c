package com.mimedex.rylibrary.util.alipay;

/**
 * 类名 SignUtils<br/>
 * 类路径 <br/>
 * 描述 <br/>
 *<br/>
 */
@Deprecated
public class SignUtils {
}
