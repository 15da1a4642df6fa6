/*
 * Hosts the template home screen in flContainer and shows the signed-in user's avatar in a header
 * image. initView binds a stat event to mDataBinding.a and observes user data for the fragment's
 * lifecycle. A null user shows the default drawable; otherwise Glide loads head_url with that
 * drawable as the error fallback. Tapping the avatar runs the login flow and opens the user center
 * only from its onLogin callback.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.huawei.hms.videoeditor.ui.misc.b90;
import com.blankj.utilcode.util.FragmentUtils;
import com.huawei.hms.videoeditor.ui.template.module.TemplateHomeFragment;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;

public class VideoTemplateFragment extends BaseNoModelFragment<b90> {

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.a);
        mDataBinding.b.setOnClickListener(this);
        // The observer is tied to this fragment, so avatar updates stop when its lifecycle ends.
        UserModule.userManager().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user == null) {
                    mDataBinding.b.setImageResource(R.drawable.atouxiang);
                } else {
                    ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(user.head_url).error(R.drawable.atouxiang)).into(mDataBinding.b);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivVideoTemplateUserHead) {
            UserSysEventProxy.getInstance().loginEvent(getActivity(), new IUserSysEvent.ILoginEventCallback() {
                @Override
                public void onLogin() {
                    UserSysEventProxy.getInstance().goUserCenter(getActivity());
                }
            });
        }
    }

    @Override
    public void initData() {
        TemplateHomeFragment templateHomeFragment = new TemplateHomeFragment();
        // Added to the child fragment manager so the template screen lives and dies with this
        // fragment.
        FragmentUtils.add(getChildFragmentManager(), templateHomeFragment, R.id.flContainer);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_template;
    }

    @Override
    public int getPageType() {
        return 4;
    }
}
