// Stand-in for the vivo ad SDK's error report.
package com.vivo.ad.model;

public class AdError {
}
