/*
 * A single callback that receives a CancellationEntity through showCancellation.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.CancellationEntity;

public interface CancellationView {

    void showCancellation(CancellationEntity data);

}
