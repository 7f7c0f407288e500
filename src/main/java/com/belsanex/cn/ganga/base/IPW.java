package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

/**
 * Collects written bytes.
 */
public class IPW extends ByteArrayOutputStream {
}
