package com.trustlook.sdk;

import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small working replacement for TrustLook's cloud verdict, which can't be had here: each package
 * is judged by the MD5 of its APK file against the short signature list below.
 */
public class CloudScanner {

    /** MD5 of a known file, and the name of the virus it is. */
    private static final Map<String, String> SIGNATURES = new HashMap<>();

    static {
        SIGNATURES.put("44d88612fea8a8f36de82e1278abb02f", "EICAR-Test-File");
    }

    /** The findings among the packages; one without a file, or whose file can't be read, is left out. */
    public static List<b> scan(List<d> packages) {
        List<b> findings = new ArrayList<>();
        for (d target : packages) {
            if (target.b() == null) {
                continue;
            }
            try {
                String virusName = SIGNATURES.get(md5(target.b()));
                if (virusName != null) {
                    findings.add(new b(target.a(), virusName));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return findings;
    }

    private static String md5(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
