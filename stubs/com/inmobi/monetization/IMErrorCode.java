// Stand-in for the InMobi SDK's error codes.
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL
}
