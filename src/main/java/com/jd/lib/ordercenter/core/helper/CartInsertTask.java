/*
 * Background job that writes each non-null product of the owning listener to the local cart table,
 * tags it with the listener's source entity and records a statistics call with its id.
 */
package com.jd.lib.ordercenter.core.helper;

import com.weltetia.common.database.table.DB_CartTable;
import com.weltetia.common.entity.Product;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;

final class CartInsertTask implements Runnable {

    final BuyAgainCartListener owner;

    CartInsertTask(BuyAgainCartListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (Product product : (ArrayList<Product>) owner.products) {
            if (product == null)
                continue;

            product.setSourceEntity(owner.sourceEntity);
            DB_CartTable.insertSingletonCart(product);
            JDMtaUtils.onSaveProductOrderPage(product.getId() + "");
        }
    }
}
