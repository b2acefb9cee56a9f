/*
 * A source-only IntDef listing the allowed result type codes, checked by lint and absent at
 * runtime.
 */
package com.lorvarel.utils.http;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {HttpResultType.TYPE_OBJECT,
        HttpResultType.TYPE_ARRAY,
        HttpResultType.TYPE_JSON_OBJECT,
        HttpResultType.TYPE_STRING})
@Retention(RetentionPolicy.SOURCE)
public @interface HttpResultType {
    int TYPE_OBJECT = 0;
    int TYPE_ARRAY = 1;
    int TYPE_JSON_OBJECT = 2;
    // -1, outside the 0 to 2 sequence of the other codes.
    int TYPE_STRING = -1;
}
