package com.lorvarel.utils.interfaces;

/**
 * @name SelectMode
 * @package com.lorvarel.utils.interfaces
 */
public @interface SelectMode {
    /**
     * Selection mode values: 0 for a single choice, -1 for multiple choices.
     */
    int MODE_SINGLE = 0;
    int MODE_MULTIPLE = -1;
}
