/* Stand-in for the Baidu ad SDK's manager class: the adapter only uses the class as a lock. */
package com.baidu.mobads;

public class BaiduManager {
}
