/*
 * Adds no fields or methods, so it carries only what PageParamsBase defines.
 */
package com.mimedex.rylibrary.model.params;

public class SmsParams extends PageParamsBase {
}
