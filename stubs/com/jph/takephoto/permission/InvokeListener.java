// Stand-in for com.jph.takephoto.permission.InvokeListener (TakePhoto library): asked before each
// TakePhoto call whether it may run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
