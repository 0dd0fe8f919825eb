/*
 * Lets the user pick a daily step goal and calorie goal, either from three fixed tiers or by
 * typing values into a dialog, and stores them through PrefsStore under "veldetor_dada_saveUser".
 * initViews loads the saved goals into the two text views, picks the figure icon from the stored
 * sex value and highlights the tier button that fits the saved step goal. Clicking a tier button
 * updates both texts, the highlight and the store together. Clicking a goal row opens
 * showGoalDialog, and GoalsConfirmListener and GoalsCancelListener handle its buttons.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.view.TrapezoidImageButton;

    /***
     * 设置目标界面
     *
     */
    public class SportGoalsChangeActivity extends Activity implements View.OnClickListener
    {
        /**返回按钮**/
        private ImageView backButton = null;
        /**目标等级图标**/
        private ImageView levelIcon = null;
        /***第一个目标编辑行**/
        private RelativeLayout firstGoalRow = null;
        /**第二个目标编辑行**/
        private RelativeLayout secondGoalRow = null;
        /***低级目标**/
        TrapezoidImageButton tierOneButton = null;
        /***中级目标**/
        TrapezoidImageButton tierTwoButton = null;
        /***高级目标**/
        TrapezoidImageButton tierThreeButton = null;
        /***输入的内容**/
        EditText dialogInput = null;
        private int currentType = 0;
        /**用户个人信息**/
        PrefsStore userInfo = null;
        /***设置步数值**/
        TextView goalValueText = null;
        /***卡路里目标**/
        TextView goalCaloriesText = null;

        /***
         * 初始化
         */
        private void initViews()
        {
            // Must run before any goal is read, since every later step uses this store.
            userInfo = new PrefsStore(SportGoalsChangeActivity.this,"veldetor_dada_saveUser");
            backButton = (ImageView)findViewById(R.id.sport_goal_backId);
            firstGoalRow = (RelativeLayout)findViewById(R.id.goal_steps_rl);
            secondGoalRow = (RelativeLayout)findViewById(R.id.goal_caloric_rl);
            goalValueText = (TextView)findViewById(R.id.goals_steps_tv);
            goalCaloriesText = (TextView)findViewById(R.id.goals_caloric_tv);
            
            backButton.setOnClickListener(this);
            firstGoalRow.setOnClickListener(this);
            secondGoalRow.setOnClickListener(this);
            
            // Adding the number to an empty string turns it into text, because an int passed
            // straight to setText is read as a resource id.
            goalValueText.setText(""+userInfo.getGoalSteps());
            goalCaloriesText.setText(""+userInfo.getGoalCaloric());
            
            tierOneButton = (TrapezoidImageButton)findViewById(R.id.telId1);
            tierTwoButton = (TrapezoidImageButton)findViewById(R.id.telId2);
            tierThreeButton = (TrapezoidImageButton)findViewById(R.id.telId3);
            levelIcon = (ImageView)findViewById(R.id.imageViewpeople);
            tierOneButton.setOnClickListener(this);
            tierTwoButton.setOnClickListener(this);
            tierThreeButton.setOnClickListener(this);
            
            // A value of 2 shows goal_woman and 1 shows goal_man; any other value leaves the icon
            // without a background.
            if(userInfo.getSex() ==2)
            {
                levelIcon.setBackgroundResource(R.drawable.goal_woman);
            }
            else if(userInfo.getSex() ==1)
            {
                levelIcon.setBackgroundResource(R.drawable.goal_man);
            }
            
            // Steps up to 7000 highlight tier one, 7001 to 10000 highlight tier two, and above
            // 10000 highlight tier three. A saved goal of 8500 highlights the second button. The
            // highlighted button gets its "_y" drawable.
            if(userInfo.getGoalSteps() <= 7000)
            {
                tierOneButton.setBackgroundResource(R.drawable.home_1_y);
                tierTwoButton.setBackgroundResource(R.drawable.home_2_b);
                tierThreeButton.setBackgroundResource(R.drawable.home_3_b);
            }
            else if((userInfo.getGoalSteps() > 7000)&&
                    (userInfo.getGoalSteps()<=10000))
            {
                tierOneButton.setBackgroundResource(R.drawable.home_1_l);
                tierTwoButton.setBackgroundResource(R.drawable.home_2_y);
                tierThreeButton.setBackgroundResource(R.drawable.home_3_b);
            }
            else if(userInfo.getGoalSteps() > 10000)
            {
                tierOneButton.setBackgroundResource(R.drawable.home_1_l);
                tierTwoButton.setBackgroundResource(R.drawable.home_2_b);
                tierThreeButton.setBackgroundResource(R.drawable.home_3_y);
            }
            
            
        }
        
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.sport_goal_change);
            initViews();
        }
        
        @Override
        protected void onDestroy()
        {
            super.onDestroy();
            // Drops the references to the three tier buttons when the screen is destroyed.
            tierOneButton = null;
            tierTwoButton = null;
            tierThreeButton = null;
        }
        
        /**
         * 弹出目标设置对话框
         * @param id 1或2，对应所点击的目标编辑行
         */
        private void showGoalDialog(int id)
        {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SportGoalsChangeActivity.this,AlertDialog.THEME_HOLO_LIGHT);
            View dialogView = View.inflate(SportGoalsChangeActivity.this, R.layout.goal_input, null);
            dialogBuilder.setView(dialogView);
            // The back key and outside touches do not dismiss the dialog, so only its two buttons
            // close it.
            dialogBuilder.setCancelable(false);
            
            // The first row (id 1) edits steps and the second (id 2) edits calories. Any other id
            // leaves the dialog untitled.
            if(id == 1)
            {
                dialogBuilder.setTitle(getResources().getString(R.string.steps));
            }
            else if(id == 2)
            {
                dialogBuilder.setTitle(getResources().getString(R.string.caloric));
            }
            
            // Replaced each time a dialog opens, so it always refers to the field in the most
            // recent dialog.
            dialogInput = (EditText)dialogView.findViewById(R.id.data_input);
            // The row id is passed along with the activity, so the confirm listener is told which
            // row opened the dialog.
            dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new GoalsConfirmListener(SportGoalsChangeActivity.this,id));
            dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new GoalsCancelListener(SportGoalsChangeActivity.this));
            dialogBuilder.show();
        }
        
        /***
         * 关闭目标设置界面
         */
        private void closeScreen()
        {
            finish();
            overridePendingTransition(R.anim.anim_zoom_enter,R.anim.anim_zoom_exit);
        }
        
        @Override
        public void onBackPressed()
        {
            super.onBackPressed();
            // closeScreen also plays the zoom transition when the back key is used.
            closeScreen();
        }
        
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.sport_goal_backId:
                    closeScreen();
                    break;
                case R.id.goal_steps_rl:
                    showGoalDialog(1);
                    break;
                case R.id.goal_caloric_rl:
                    showGoalDialog(2);
                    break;
                // Each tier writes a fixed pair that keeps 0.028 calories per step: 7000 gives
                // 196, 10000 gives 280 and 15000 gives 420. The store is updated along with the
                // texts.
                case R.id.telId1:
                    tierOneButton.setBackgroundResource(R.drawable.home_1_y);
                    tierTwoButton.setBackgroundResource(R.drawable.home_2_b);
                    tierThreeButton.setBackgroundResource(R.drawable.home_3_b);
                    goalValueText.setText("7000");
                    goalCaloriesText.setText("196");
                    userInfo.setGoalSteps(7000);
                    userInfo.setGoalCaloric(196);
                    break;
                case R.id.telId2:
                    tierOneButton.setBackgroundResource(R.drawable.home_1_l);
                    tierTwoButton.setBackgroundResource(R.drawable.home_2_y);
                    tierThreeButton.setBackgroundResource(R.drawable.home_3_b);
                    goalValueText.setText("10000");
                    goalCaloriesText.setText("280");
                    userInfo.setGoalSteps(10000);
                    userInfo.setGoalCaloric(280);
                    break;
                case R.id.telId3:
                    tierOneButton.setBackgroundResource(R.drawable.home_1_l);
                    tierTwoButton.setBackgroundResource(R.drawable.home_2_b);
                    tierThreeButton.setBackgroundResource(R.drawable.home_3_y);
                    goalValueText.setText("15000");
                    goalCaloriesText.setText("420");
                    userInfo.setGoalSteps(15000);
                    userInfo.setGoalCaloric(420);
                    break;
            }
        }
    }
