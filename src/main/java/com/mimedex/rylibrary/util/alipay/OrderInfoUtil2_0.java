package com.mimedex.rylibrary.util.alipay;

/**
 * 类名 OrderInfoUtil2_0<br/>
 * 类路径 <br/>
 * 描述 <br/>
 *<br/>
 */
@Deprecated
public class OrderInfoUtil2_0 {
}
