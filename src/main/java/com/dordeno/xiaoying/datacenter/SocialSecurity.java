package com.dordeno.xiaoying.datacenter;

/**
 * Turns a stored column value back into its plain text as DecryptingCursor reads it.
 */
interface SocialSecurity {
    String onDecrypt(String tableName, String columnName, String value);
}
