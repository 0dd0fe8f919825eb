/*
 * Backs the Bluetooth device list: devices are kept in the order first seen and repeats are
 * dropped. Each row shows the device name, or the unknown-device text, together with its address.
 * Row views are reused through a DeviceViewHolder stored in the view tag. DeviceAddRunnable adds
 * devices and then calls notifyDataSetChanged; the adapter itself never notifies.
 */
package com.veldetor.dada.activity;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldetor.dada.R;

import java.util.ArrayList;

/** 
 * 蓝牙设备搜索适配器类
 */
class DeviceListAdapter extends BaseAdapter {
	final ScanMainActivity activity;
	/**
	 * A raw list of BluetoothDevice objects that getDevice, getItem and getView cast back; an
	 * index outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	private ArrayList devices;
	private LayoutInflater inflater;
	
	/*  
	 * 构造方法
	 * @param activity ScanMainActivity
	 */
	public DeviceListAdapter(ScanMainActivity activity) {  
        super();  
        this.activity = activity;
        this.devices = new ArrayList();  
        inflater = activity.getLayoutInflater();  
    }  
      
	/**
	 * 用索引值获取设备
	 * @param paramInt int
	 * @return BluetoothDevice 返回蓝牙设备
	 */
    public BluetoothDevice getDevice(int paramInt)  
    {  
      return (BluetoothDevice)this.devices.get(paramInt);  
    }  
    
    /**
     * 清除所有设备方法 
     */
    public void clear()  
    {  
      // This does not notify the list, so the rows on screen stay until the caller calls
      // notifyDataSetChanged.
      this.devices.clear();  
    }  
  
    /**
     * 添加设备方法
     * @param paramBluetoothDevice BluetoothDevice
     */
    public void addDevice(BluetoothDevice paramBluetoothDevice)  
    {  
      // contains relies on BluetoothDevice.equals, which compares hardware addresses, so a device
      // reported by many scan results is added once.
      if (!this.devices.contains(paramBluetoothDevice))  
        this.devices.add(paramBluetoothDevice);  
    }  
    
    /**
     * 返回设备数量方法
     * @return 设备数量
     */
    @Override  
    public int getCount()  
    {  
      return this.devices.size();  
    }  
    
    /**
     * 	用于获取一个设备方法
     */
    @Override  
    public Object getItem(int paramInt)  
    {  
      return this.devices.get(paramInt);  
    }  
    
    /**
     * 设备的ID  
     */
    @Override  
    public long getItemId(int paramInt)  
    {  
      // The position is used as the ID, so IDs do not stay stable across clear.
      return paramInt;  
    }  
    
    /**
     * 显示蓝牙设备
     */
    @Override  
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    	DeviceViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so one is inflated and its two text
		// views are looked up once.
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.listitem_device, null);

			viewHolder = new DeviceViewHolder(this);
			viewHolder.addressView = ((TextView) paramView
					.findViewById(R.id.device_address));
			viewHolder.nameView = ((TextView) paramView.findViewById(R.id.device_name));

			paramView.setTag(viewHolder);
		} else {
			viewHolder = (DeviceViewHolder) paramView.getTag();
		}

		BluetoothDevice bluetoothDevice = (BluetoothDevice) this.devices
				.get(paramInt);
		String name = bluetoothDevice.getName();

		if ((name != null) && (name.length() > 0)) {
			viewHolder.nameView.setText(name);
		} else {
			viewHolder.nameView.setText(R.string.unknown_device);
		}

		viewHolder.addressView.setText(bluetoothDevice.getAddress());

		return paramView;
	}
  }
