/*
 * Adapter that turns a list of PayType objects into list rows, each with the option's name, an
 * icon and an optional tip image. getView inflates a row once and keeps its three views in a
 * ViewHolder stored as the row's tag, so recycled rows reuse them. The icon and tip are chosen by
 * comparing the item's id against fixed values. An id with no match gets a fallback icon and no
 * tip. The casts assume every entry is a PayType with a non-null id.
 */
package com.midedor.sdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midedor.sdk.model.PayType;

import java.util.List;

public final class PayTypeAdapter extends BaseAdapter {

	private Context context;
	private List payTypes;
	
	public PayTypeAdapter(Context context, List payTypes) {
		super();
		this.context = context;
		this.payTypes = payTypes;
	}

	@Override
	public final int getCount() {
		return this.payTypes.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.payTypes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Unboxes the Long id, so an entry whose id was never set throws NullPointerException
		// here.
		return ((PayType)this.payTypes.get(position)).getId().longValue();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle, so the layout is inflated and the
		// holder built. Otherwise the holder kept in the tag is reused and findViewById is
		// skipped.
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(ResourceUtil.getLayout(context, "pay_type_item"), null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(ResourceUtil.getId(context, "name"));
			holder.typeView = (ImageView) convertView.findViewById(ResourceUtil.getId(context, "type"));
			holder.tipView = (ImageView) convertView.findViewById(ResourceUtil.getId(context, "tip"));
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled row may still show the previous item's tip, so hide it before each bind.
		// Only some branches show it again.
		holder.tipView.setVisibility(View.GONE);
		
		// Zero means no id matched; the check below then picks the fallback drawable.
		int iconId = 0;
		PayType payType = (PayType) this.payTypes.get(position);
		
		
		// Only some branches show the tip, all with the same drawable; the others leave it hidden
		// by the reset above.
		if (payType.getId().longValue() == 1000200020000000L) {		/**支付宝**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_01");
			holder.tipView.setImageResource(ResourceUtil.getDrawable(context, "pay_item_tip_02"));
			holder.tipView.setVisibility(View.VISIBLE);
		} else if (payType.getId().longValue() == 1000200010000000L) {	/**银联/信用卡**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_02");	
			holder.tipView.setImageResource(ResourceUtil.getDrawable(context, "pay_item_tip_02"));
			holder.tipView.setVisibility(View.VISIBLE);
		}  else if (payType.getId().longValue() == 1000200012000001L) {	/**QQ**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_qq");
			holder.tipView.setImageResource(ResourceUtil.getDrawable(context, "pay_item_tip_02"));
			holder.tipView.setVisibility(View.VISIBLE);
		} else if (payType.getId().longValue() == 1000200012000000L) {	/**财付通**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_06");	
		}else if (payType.getId().longValue() == 1000200016000000L) {	/**一键支付**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_07");	
		} else if (payType.getId().longValue() == 1000200046000000L) {	/**微信**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_08");
			holder.tipView.setImageResource(ResourceUtil.getDrawable(context, "pay_item_tip_02"));
			holder.tipView.setVisibility(View.VISIBLE);
		} else if (payType.getId().longValue() == 1000200050000000L) {
			iconId = ResourceUtil.getDrawable(context, "xt_icon_09");	
		} else if (payType.getId().longValue() == 1000200071000000L) {	/**移动充值卡**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_03");	
		}  else if (payType.getId().longValue() == 1000200072000000L) {	/**联通充值卡**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_04");	
		} else if (payType.getId().longValue() == 1000200073000000L) {	/**电信充值卡**/
			iconId = ResourceUtil.getDrawable(context, "xt_icon_05");	
		}
		
		holder.nameView.setText(payType.getName());
		// An id that matches none of the branches, for example one not among those tested above,
		// leaves iconId at 0 and shows the fallback icon.
		if (iconId != 0) {
			holder.typeView.setImageResource(iconId);
		} else {
			holder.typeView.setImageResource(ResourceUtil.getDrawable(context, "pay_type_duanxin"));
		}
		
		return convertView;
	}
}
