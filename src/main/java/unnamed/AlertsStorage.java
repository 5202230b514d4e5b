package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import py.com.globalsat.mobiletracking.domain.entity.Alert;

/** The alerts last loaded, kept in memory for the alerts screens. */
public final class AlertsStorage {
    public List<Alert> alerts = CollectionsKt.emptyList();
}
