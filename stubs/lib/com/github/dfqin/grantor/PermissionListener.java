/*
 * Stand-in for grantor 2.5 (com.github.dfqin:grantor) PermissionListener: told whether the
 * requested permissions are held.
 */
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
