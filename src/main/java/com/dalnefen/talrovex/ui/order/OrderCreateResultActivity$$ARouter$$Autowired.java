/*
 * Fills OrderCreateResultActivity's isBuyer, weChatNo and orderNo from same-named intent extras
 * when ARouter injects the activity.
 */
package com.dalnefen.talrovex.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCreateResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCreateResultActivity substitute = (OrderCreateResultActivity) target;
    // An absent isBuyer extra keeps the field's current value; absent string extras set the next
    // two fields to null.
    substitute.isBuyer = substitute.getIntent().getBooleanExtra("isBuyer", substitute.isBuyer);
    substitute.weChatNo = substitute.getIntent().getStringExtra("weChatNo");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
