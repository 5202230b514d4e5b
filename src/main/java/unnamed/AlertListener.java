/*
 * Callback contract: implementers receive each Alert passed to onAlert.
 */
package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Alert;

public interface AlertListener {
    void onAlert(Alert alert);
}
