// Stand-in for the app's server: the distributor/auth endpoints (accounts, passwords, SMS verify codes, tokens).
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;
import static stubserver.StubServer.result;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;

/** Login by password or SMS code, password reset, account info and logout. */
final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Model m;

    AuthApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
        String p = "distributor/auth/";
        s.route("POST", p + "existMobile", true, r -> result(m.accountByMobile(mobile(r)) != null));
        s.route("POST", p + "loginByPassword", true, this::loginByPassword);
        s.route("POST", p + "requestVerifyCodeByMobile", true, this::requestVerifyCode);
        s.route("POST", p + "loginByVerifyCode", true, r -> {
            Model.Account a = known(mobile(r));
            checkCode(a.mobile, r.str("verifyCode"), true);
            return login(a);
        });
        s.route("POST", p + "checkVerifyCode", true, r -> {
            checkCode(known(mobile(r)).mobile, r.str("verifyCode"), false);
            return result(true);
        });
        s.route("POST", p + "changePassword", true, this::changePassword);
        s.route("POST", p + "getAccountInfo", false, r -> accountInfo(r.me, null));
        s.route("POST", p + "logout", false, r -> {
            m.tokens.remove(r.token); // only this session ends
            return result(true);
        });
    }

    private static String mobile(StubServer.Req r) {
        String mobile = r.str("mobileNumber");
        if (!StubServer.validMobile(mobile)) throw refuse("请输入正确的手机号");
        return mobile;
    }

    private Model.Account known(String mobile) {
        Model.Account a = m.accountByMobile(mobile);
        if (a == null) throw refuse("该手机号未注册");
        return a;
    }

    private Object loginByPassword(StubServer.Req r) {
        Model.Account a = known(mobile(r));
        String password = r.str("password");
        if (password == null) throw refuse("请输入密码");
        if (a.password == null) throw refuse("该账号未设置密码，请使用验证码登录");
        if (!a.password.equals(password)) throw refuse("密码错误");
        return login(a);
    }

    private Map<String, Object> login(Model.Account a) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        m.tokens.put(token, a.distributorId);
        return accountInfo(a, token);
    }

    private static Map<String, Object> accountInfo(Model.Account a, String token) {
        return obj("distributorId", a.distributorId, "title", a.title, "token", token,
                "mobile", a.mobile, "roleType", a.roleType);
    }

    private Object requestVerifyCode(StubServer.Req r) {
        Model.Account a = known(mobile(r));
        if (r.str("ticket") == null) throw refuse("请先完成安全验证");
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        long expires = System.currentTimeMillis() + m.settings.verifyCodeSeconds * 1000L;
        m.verifyCodes.put(a.mobile, new String[]{code, Long.toString(expires)});
        // The code is only printed to standard output here, where the real server sends it to the
        // account's mobile by SMS; the response carries no code, so it can be read from this
        // output or from the model's verifyCodes map.
        System.out.println("SMS code for " + a.mobile + ": " + code);
        return null;
    }

    /** Refuses a wrong or expired code; a used code is gone. */
    private void checkCode(String mobile, String code, boolean use) {
        if (code == null) throw refuse("请输入验证码");
        String[] sent = m.verifyCodes.get(mobile);
        if (sent == null) throw refuse("请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            m.verifyCodes.remove(mobile);
            throw refuse("验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) throw refuse("验证码错误");
        if (use) m.verifyCodes.remove(mobile);
    }

    private Object changePassword(StubServer.Req r) {
        Model.Account a = known(mobile(r));
        String password = r.str("newPassword");
        if (password == null || password.length() < 6) throw refuse("密码至少6位");
        checkCode(a.mobile, r.str("verifyCode"), true);
        a.password = password;
        return result(true);
    }
}
