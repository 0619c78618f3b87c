// Stands in for TakePhoto 4.1 (org.devio.takephoto.permission.InvokeListener), not served: asked
// before each TakePhoto call that needs permissions.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
